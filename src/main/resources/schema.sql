CREATE DATABASE IF NOT EXISTS magic_the_gathering_web;
CREATE TABLE IF NOT EXISTS magic_the_gathering_web.Card (
	id INT AUTO_INCREMENT PRIMARY KEY,
	artist VARCHAR(255)
);
